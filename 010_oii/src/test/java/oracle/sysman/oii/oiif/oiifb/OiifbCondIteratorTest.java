package oracle.sysman.oii.oiif.oiifb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The rules the install wizard rests on: the order in which OiifbCondIterator runs the chain
 * forward, its conditional jumps, and Back retracing the path that was taken.
 */
@Timeout(10)
class OiifbCondIteratorTest {

    /** A step that answers from a script (0 forward, 1 back) and records what it was asked. */
    static class Step implements OiifbCondWizOperation {
        final String name;
        final int next;
        final LinkedList<Integer> answers = new LinkedList<>();
        final List<String> trace;

        Step(String name, int next, List<String> trace, Integer... answers) {
            this.name = name;
            this.next = next;
            this.trace = trace;
            this.answers.addAll(Arrays.asList(answers));
        }

        public void initialize() { trace.add("init " + name); }

        /**
         * Scripted answers are used first. Once they run out, a step goes the way it was entered:
         * 0 going forward, 1 going back.
         */
        public int doOperation(boolean back) {
            trace.add((back ? "back " : "show ") + name);
            return answers.isEmpty() ? (back ? 1 : 0) : answers.removeFirst();
        }

        public void dispose() { trace.add("dispose " + name); }
        public int getNext() { return next; }
        public String getName() { return name; }
    }

    @Test
    void forwardFollowsJumpsAndBackRetracesThePathTaken() throws Exception {
        List<String> trace = new ArrayList<>();
        Vector<Object> chain = new Vector<>();
        // 0 -> 2 (1 is skipped by the jump), 2 -> 3, 3 -> end.
        // Page 3 is left with Back once, page 2 then goes forward again.
        chain.add(new Step("A", 2, trace, 0));
        chain.add(new Step("B", 3, trace));
        chain.add(new Step("C", 3, trace, 0, 0));
        // D's first answer, 1, leaves it with Back; its second, 0, ends the chain.
        chain.add(new Step("D", -1, trace, 1, 0));

        OiifbCondIterator iter = new OiifbCondIterator(chain);
        // 0 means the chain ran past its end going forward.
        assertEquals(0, iter.iterate(false));
        assertEquals(Arrays.asList(
                "init A", "show A", "init C", "show C", "init D", "show D",
                // Back from D lands on C (not on B, the index before it) without re-initializing
                "back C",
                "init D", "show D"), trace);

        // after the end, going back resumes at the last page
        trace.clear();
        ((Step) chain.get(3)).answers.add(1);
        ((Step) chain.get(2)).answers.add(1);
        ((Step) chain.get(0)).answers.add(1);
        // Starts at the last page, D. Each Back lands on the page shown before it, C and then A,
        // and Back from A, the first page, returns 1.
        assertEquals(1, iter.iterate(true));
        assertEquals(Arrays.asList("back D", "back C", "back A"), trace);
    }

    @Test
    void plainOperationsGoToTheNextIndexAndAJumpPastTheEndEndsTheChain() throws Exception {
        List<String> trace = new ArrayList<>();
        Vector<Object> chain = new Vector<>();
        chain.add(new OiifbWizOperation() {
            public void initialize() { trace.add("init plain"); }
            public int doOperation(boolean back) { trace.add("show plain"); return 0; }
            public void dispose() { }
        });
        // B jumps to 5, beyond the three elements, so the chain ends after B and C is never
        // initialized.
        chain.add(new Step("B", 5, trace, 0));
        chain.add(new Step("C", -1, trace));

        // The plain operation has no getNext, so it moves on to the next index.
        assertEquals(0, new OiifbCondIterator(chain, false).iterate(false));
        assertEquals(Arrays.asList("init plain", "show plain", "init B", "show B"), trace);
    }

    @Test
    void clearIterElementsDisposesTheStepsBeforeTheIndexAndBackStopsThere() throws Exception {
        List<String> trace = new ArrayList<>();
        Vector<Object> chain = new Vector<>();
        chain.add(new Step("A", 1, trace, 0));
        chain.add(new Step("B", 2, trace, 0, 1));
        chain.add(new Step("C", -1, trace, 0, 1));

        OiifbCondIterator iter = new OiifbCondIterator(chain);
        assertEquals(0, iter.iterate(false));
        // After this, going back stops at index 1: B answers 1 and the run returns 1 without
        // asking A.
        iter.clearIterElements(1);
        trace.clear();
        assertEquals(1, iter.iterate(true));
        assertEquals(Arrays.asList("back C", "back B"), trace);

        trace.clear();
        // Only B and C, the steps from index 1 on, are disposed here.
        iter.dispose();
        assertEquals(Arrays.asList("dispose B", "dispose C"), trace);
    }
}
