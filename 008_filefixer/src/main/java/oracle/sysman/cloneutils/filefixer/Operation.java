/*
 * Runs one file-fixing action chosen by the runtime class of its actor, and separately reports, as
 * message text, the problems that would stop it. check() and perform() dispatch on the same four
 * actor kinds: check only inspects files and probes a throwaway temporary file, while perform
 * changes files. Restoration copies the newest backup over the file; the newest is picked by
 * modification time among the directory entries that BackupFilenameFilter accepts. Replacement
 * passes each line through a ReplacementActor into a temporary file in the current directory and
 * then copies that file back. Modification and alteration first feed lines from a backup, base or
 * reference file into their actor, which then builds the ReplacementActor used for that same
 * rewrite.
 */
package oracle.sysman.cloneutils.filefixer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Which name fields matter depends on the actor kind: fileName for restoration and replacement,
 * baseFileName and targetFileName for modification, alterFileName and referenceFileName for
 * alteration.
 */
class Operation
{
	String fileName          = null;
	String baseFileName      = null;
	String targetFileName    = null;
	String alterFileName     = null;
	String referenceFileName = null;
	/**
	 * Set by createTmpFile to the path of the temporary file it last created.
	 */
	String tmpFileName       = null;
	/**
	 * Its runtime class selects the branch taken in check, perform and toString; a null actor or
	 * one of another class makes check return a single message and perform return false.
	 */
	Actor  actor = null;

	Actor getActor()
	{
		return actor;
	}

	void setActor(Actor actor)
	{
		this.actor = actor;
	}

	void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	String getFileName()
	{
		return this.fileName;
	}

	void setBaseFileName(String baseFileName)
	{
		this.baseFileName = baseFileName;
	}

	String getBaseFileName()
	{
		return this.baseFileName;
	}

	void setTargetFileName(String targetFileName)
	{
		this.targetFileName = targetFileName;
	}

	String getTargetFileName()
	{
		return this.targetFileName;
	}

	void setAlterFileName(String alterFileName)
	{
		this.alterFileName = alterFileName;
	}

	String getAlterFileName()
	{
		return this.alterFileName;
	}

	void setReferenceFileName(String referenceFileName)
	{
		this.referenceFileName = referenceFileName;
	}

	String getReferenceFileName()
	{
		return this.referenceFileName;
	}

	/**
	 * Returns the problems found before the operation runs, as messages. An empty buffer means no
	 * problem was found. An actor of no known kind gives a single message.
	 */
	StringBuffer check()
	{
		if (actor instanceof RestorationActor) {
			return restoreCheck();
		} else if (actor instanceof ReplacementActor) {
			return replaceCheck(this.fileName);
		} else if (actor instanceof ModificationActor) {
			return modifyCheck();
		} else if (actor instanceof AlterationActor) {
			return alterCheck();
		}

		StringBuffer sb  = new StringBuffer();

		sb.append(Messages.operationCheck_1);

		return sb;
	}

	/**
	 * Returns false for a null or unknown actor, or when any exception escapes the action; the
	 * stack trace is printed only in debug mode. True only means nothing was thrown: a restoration
	 * with no backup, or an actor with no commands, returns early and still counts as success.
	 */
	boolean perform()
	{
		try {
			if (actor instanceof RestorationActor) {
				FileFixer.debugPrintln("About to perform restoration");
				restore();
			} else if (actor instanceof ReplacementActor) {
				FileFixer.debugPrintln("About to perform replacement");
				replace((ReplacementActor)actor);
			} else if (actor instanceof ModificationActor) {
				FileFixer.debugPrintln("About to perform modification");
				modify((ModificationActor)actor);
			} else if (actor instanceof AlterationActor) {
				FileFixer.debugPrintln("About to perform alteration");
				alter((AlterationActor)actor);
			} else {
				return false;
			}

			return true;
		} catch(Exception e) {
			if (FileFixer.isDebugB) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Returns null for a blank name; otherwise returns a buffer that stays empty when a temporary
	 * file could be created, written and deleted.
	 */
	private StringBuffer createTmpFileCheck(String fn)
	{
		if (fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.createTmpFileCheck(" + fn + "): Invalid call");

			return null;
		}

		FileFixer.debugPrintln("Operation.createTmpFileCheck(" + fn + ")");

		StringBuffer sb = new StringBuffer();

		if (fn == null || fn.length() == 0) {
			sb.append(Messages.operationCreateTmpFileCheck_1 + fn);

			return sb;
		}

		File f = null;

		// Only the last path element becomes the temp file prefix, so "/etc/app/conf.txt" gives
		// the prefix "conf.txt" and the probe still runs in the current directory.
		fn = new File(fn).getName();

		FileFixer.debugPrintln("Operation.createTmpFileCheck: File (just its name) = " + fn);

		// Probe that a temporary file can be created, written and removed in the current directory
		try {
			// A null suffix makes the JDK use ".tmp"; a prefix shorter than three characters, such
			// as "ab", throws IllegalArgumentException, which the catch below turns into message
			// 4.
			f = File.createTempFile(fn, null, new File("."));

			if (f.canWrite() == false) {
				sb.append(Messages.operationCreateTmpFileCheck_2 + f.getPath() + File.separator + f.getName());
			}

			// Scheduled as a fallback, so the probe file is still removed at JVM exit if the
			// immediate delete below fails.
			f.deleteOnExit();

			if (f.delete() == false) {
				sb.append(Messages.operationCreateTmpFileCheck_3 + f.getPath() + File.separator + f.getName());
			}
		} catch(Exception e) {
			sb.append(Messages.operationCreateTmpFileCheck_4 + fn + " " + e);
			if (FileFixer.isDebugB) {
				e.printStackTrace();
			}
		}

		return sb;
	}

	/**
	 * Creates the working file the same way the probe does and records its path in tmpFileName; an
	 * IOException propagates up to perform. A blank name returns null.
	 */
	private File createTmpFile(String fn) throws IOException
	{
		if (fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.createTmpFile(" + fn + "): Invalid call");

			return null;
		}

		File f = null;

		fn = new File(fn).getName();

		FileFixer.debugPrintln("Operation.createTmpFile: File (just its name) = " + fn);

		f = File.createTempFile(fn, null, new File("."));
		f.deleteOnExit();

		tmpFileName = f.getPath();

		return f;
	}

	private StringBuffer latestBackupCheck(String fn)
	{
		if (fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.latestBackupCheck(" + fn + "): Invalid call");

			// The caller reports the blank name.
			return new StringBuffer();
		}

		// Checks that fn is readable and that its directory is readable and can be listed; finding
		// no backups is not reported here.
		StringBuffer sb = new StringBuffer();

		if (fn == null || fn.length() == 0) {
			sb.append(Messages.operationLatestBackupCheck_1 + fn);

			return sb;
		}

		File baseFile = new File(fn);

		if (baseFile.canRead() == false) {
			sb.append(Messages.operationLatestBackupCheck_2 + fn);

			return sb;
		}

		File parentFile = baseFile.getAbsoluteFile().getParentFile();

		// getParentFile() is null for a bare name with no directory part, so the absolute form of
		// the base file is used.
		if (parentFile.canRead() == false) {
			sb.append(Messages.operationLatestBackupCheck_3 + parentFile.getPath() + File.separator + parentFile.getName());

			return sb;
		}

		// listFiles gives null when the directory cannot be listed, and an empty array when it
		// merely has no matching backups.
		File[] backupFiles = parentFile.listFiles(new BackupFilenameFilter(baseFile.getName()));

		if (backupFiles == null) {
			sb.append(Messages.operationLatestBackupCheck_4 + fn);
		}

		return sb;
	}

	// Returns the most recently modified backup of the given file, or null if none
	private File latestBackup(String fn)
	{
		// Candidates are the entries of the absolute parent directory that BackupFilenameFilter
		// accepts for the bare file name.
		if (fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.latestBackup(" + fn + "): Invalid call");

			return null;
		}

		File baseFile = new File(fn);

		FileFixer.debugPrintln("latestBackup(): base file " + fn);

		File parentFile = baseFile.getAbsoluteFile().getParentFile();

		FileFixer.debugPrintln("latestBackup(): parent " + parentFile);

		// The absolute form is used, so a name with no directory part still has a parent.
		File[] backupFiles = parentFile.listFiles(new BackupFilenameFilter(baseFile.getName()));

		if (backupFiles == null) {
			FileFixer.debugPrintln("latestBackup(): no backups");

			return null;
		}

		File  latestBackupFile = null;
		long  lastModified     = -1;
		// Starting at -1 lets any readable timestamp win the first comparison.
		long  latestModified   = -1;

		for(int f = 0; f < backupFiles.length; f++) {
			lastModified = backupFiles[f].lastModified();
			FileFixer.debugPrintln("latestBackup(): candidate [" + f + "] " + backupFiles[f] + ", modified at " + lastModified);

			// lastModified() is 0 when the time cannot be read, so such entries are skipped. The
			// strict comparison keeps the first of any tie: times 100, 300, 300 select the second
			// entry.
			if (lastModified != 0 && lastModified > latestModified) {
				latestModified = lastModified;
				latestBackupFile = backupFiles[f];
			}
		}

		FileFixer.debugPrintln("latestBackup(): returning " + latestBackupFile);

		return latestBackupFile;
	}

	/**
	 * A blank name gives only message 1; otherwise the temp-file probe result is extended with
	 * read and write checks on fn.
	 */
	private StringBuffer replaceCheck(String fn)
	{
		if (fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.replaceCheck(" + fn + "): Invalid call");

			return new StringBuffer(Messages.operationReplaceCheck_1 + fn);
		}

		// Not null here, since the blank-name case has already returned.
		StringBuffer sb = createTmpFileCheck(fn);

		if (fn == null || fn.length() == 0) {
			sb.append(Messages.operationReplaceCheck_1 + fn);

			return sb;
		}

		File srcFile = new File(fn);

		if (srcFile.canRead() == false) {
			sb.append(Messages.operationReplaceCheck_2 + fn);
		}

		if (srcFile.canWrite() == false) {
			sb.append(Messages.operationReplaceCheck_3 + fn);
		}

		return sb;
	}

	void replace(ReplacementActor replacementActor) throws FileNotFoundException, IOException
	{
		replace(replacementActor, this.fileName);
	}

	/**
	 * Works in two passes, so fn is truncated only after every line has been replaced
	 * successfully. Because println writes the platform line separator, the original line endings
	 * and a missing final newline are not kept.
	 */
	private void replace(ReplacementActor replacementActor, String fn) throws FileNotFoundException, IOException
	{
		if (replacementActor == null || fn == null || fn.length() == 0) {
			FileFixer.debugPrintln("Operation.replace(" + replacementActor + ", " + fn + "): Invalid call");

			return;
		}

		// With no commands the file is left untouched and no temporary file is created.
		if (replacementActor.areCommands() == false) {
			FileFixer.verbosePrintln(Messages.operationModify_1);

			return;
		}

		File tmpFile = createTmpFile(fn);

		File srcFile = new File(fn);

		// Write the replaced lines to a temporary file first
		BufferedReader in = new BufferedReader(new FileReader(srcFile));
		PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(tmpFile)));

		String srcLine = null;
		String resLine = null;

		srcLine = in.readLine();
		while (srcLine != null) {
			FileFixer.debugPrintln("Replacement: src = \"" + srcLine + "\"");

			resLine = replacementActor.replace(srcLine);

			// A null result from the actor means the line is kept unchanged.
			if (resLine == null) {
				FileFixer.debugPrintln("Replacement: none");

				out.println(srcLine);
			} else {
				FileFixer.debugPrintln("Replacement: res = \"" + resLine + "\"");

				out.println(resLine);
			}

			srcLine = in.readLine();
		}

		in.close();
		in = null;
		out.flush();
		out.close();
		out = null;

		// Then copy the temporary file back over the original
		in  = new BufferedReader(new FileReader(tmpFile));
		// Opening the FileWriter truncates the original file before the copy-back starts.
		out = new PrintWriter(new BufferedWriter(new FileWriter(fn)));

		srcLine = in.readLine();
		while (srcLine != null) {
			FileFixer.debugPrintln("Replacement: copying \"" + srcLine + "\"");

			out.println(srcLine);

			srcLine = in.readLine();
		}

		in.close();
		in = null;
		out.flush();
		out.close();
		out = null;

		// The result of delete is ignored; the deleteOnExit set in createTmpFile still covers a
		// leftover file.
		tmpFile.delete();
	}

	private StringBuffer restoreCheck()
	{
		// latestBackupCheck returns an empty buffer for a blank name, so a blank fileName yields
		// message 1 alone.
		StringBuffer sb = latestBackupCheck(this.fileName);

		if (this.fileName == null || this.fileName.length() == 0) {
			sb.append(Messages.operationRestoreCheck_1 + this.fileName);

			return sb;
		}

		File targetFile = new File(this.fileName);

		// canWrite is also false for a file that does not exist, so restoring onto a missing file
		// is reported.
		if (targetFile.canWrite() == false) {
			sb.append(Messages.operationRestoreCheck_2 + this.fileName);
		}

		return sb;
	}

	/**
	 * With no backup this returns without touching fileName; otherwise the target is truncated and
	 * refilled with the backup's lines.
	 */
	void restore() throws FileNotFoundException, IOException
	{
		File latestBackupFile = latestBackup(this.fileName);

		if (latestBackupFile == null) {
			FileFixer.debugPrintln("Restoration: no backups");

			return;
		}

		FileFixer.debugPrintln("Restoration: from = \"" + latestBackupFile + "\"");

		File targetFile = new File(this.fileName);

		FileFixer.debugPrintln("Restoration: to = \"" + targetFile + "\"");

		BufferedReader in = new BufferedReader(new FileReader(latestBackupFile));
		PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(targetFile)));

		String srcLine = null;

		srcLine = in.readLine();
		while (srcLine != null) {
			FileFixer.debugPrintln("Restoration: src = \"" + srcLine + "\"");

			out.println(srcLine);

			srcLine = in.readLine();
		}

		in.close();
		in = null;
		out.flush();
		out.close();
		out = null;
	}

	/**
	 * Results of the replaceCheck on the target are appended.
	 */
	private StringBuffer modifyCheck()
	{
		// Backups are checked for the base file rather than the target, because modify reads its
		// old values from that backup.
		StringBuffer sb = latestBackupCheck(this.baseFileName);

		if (this.baseFileName == null || this.baseFileName.length() == 0) {
			sb.append(Messages.operationModifyCheck_1 + this.baseFileName);
		} else {
			File baseFile = new File(this.baseFileName);

			if (baseFile.canRead() == false) {
				sb.append(Messages.operationModifyCheck_2 + this.baseFileName);
			}
		}

		if (this.targetFileName == null || this.targetFileName.length() == 0) {
			sb.append(Messages.operationModifyCheck_3 + this.targetFileName);
		} else {
			File targetFile = new File(this.targetFileName);

			if (targetFile.canRead() == false) {
				sb.append(Messages.operationModifyCheck_4 + this.targetFileName);
			}
		}

		// A blank target produces both message 3 and replaceCheck's own blank-name message.
		sb.append(replaceCheck(this.targetFileName));

		return sb;
	}

	/**
	 * Every line of the base file's latest backup is offered to setOldValue, then every line of
	 * the current base file to setNewValue. Only after both passes is createReplacementActor
	 * called, and its result rewrites targetFileName.
	 */
	void modify(ModificationActor modificationActor) throws FileNotFoundException, IOException
	{
		if (modificationActor == null) {
			FileFixer.debugPrintln("Operation.modify(" + modificationActor + "): Invalid call");

			return;
		}

		if (modificationActor.areCommands() == false) {
			FileFixer.verbosePrintln(Messages.operationModify_1);

			return;
		}

		File latestBackupFile = latestBackup(this.baseFileName);

		// Without a backup there are no old values, so nothing is changed and no message is given.
		if (latestBackupFile == null) {
			return;
		}

		FileFixer.debugPrintln("\nmodify(): Original actor\n" + modificationActor + "\n");

		String srcLine = null;

		// Old values come from the latest backup of the base file
		BufferedReader in = new BufferedReader(new FileReader(latestBackupFile));

		srcLine = in.readLine();
		while (srcLine != null) {
			modificationActor.setOldValue(srcLine);

			srcLine = in.readLine();
		}

		in.close();
		in = null;

		FileFixer.debugPrintln("\nmodify(): After setting old values\n" + modificationActor + "\n");

		// New values come from the current base file
		File baseFile = new File(this.baseFileName);

		in = new BufferedReader(new FileReader(baseFile));

		srcLine = in.readLine();
		while (srcLine != null) {
			modificationActor.setNewValue(srcLine);

			srcLine = in.readLine();
		}

		in.close();
		in = null;

		FileFixer.debugPrintln("\nmodify(): After setting new values\n" + modificationActor + "\n");

		ReplacementActor replacementActor = modificationActor.createReplacementActor();

		replace(replacementActor, this.targetFileName);
	}

	/**
	 * replaceCheck reports a blank alterFileName, and the reference file is checked after it.
	 */
	private StringBuffer alterCheck()
	{
		// Unlike modifyCheck, no backup is required, because alteration takes its values only from
		// the reference file.
		StringBuffer sb = replaceCheck(this.alterFileName);

		if (this.referenceFileName == null || this.referenceFileName.length() == 0) {
			sb.append(Messages.operationAlterCheck_1 + this.referenceFileName);
		} else {
			File referenceFile = new File(this.referenceFileName);

			if (referenceFile.canRead() == false) {
				sb.append(Messages.operationAlterCheck_2 + this.referenceFileName);
			}
		}

		return sb;
	}

	/**
	 * Each reference file line is offered to setReferencedValue, then the built ReplacementActor
	 * rewrites alterFileName.
	 */
	void alter(AlterationActor alterationActor) throws FileNotFoundException, IOException
	{
		if (alterationActor == null) {
			FileFixer.debugPrintln("Operation.alter(" + alterationActor + "): Invalid call");

			return;
		}

		if (alterationActor.areCommands() == false) {
			FileFixer.verbosePrintln(Messages.operationAlter_1);

			return;
		}

		String srcLine = null;

		// A null referenceFileName makes this constructor throw NullPointerException, which
		// perform turns into false.
		File referenceFile = new File(this.referenceFileName);

		BufferedReader in = new BufferedReader(new FileReader(referenceFile));

		srcLine = in.readLine();
		while (srcLine != null) {
			alterationActor.setReferencedValue(srcLine);

			srcLine = in.readLine();
		}

		in.close();
		in = null;

		FileFixer.debugPrintln("\nalter(): After setting referenced values\n" + alterationActor + "\n");

		ReplacementActor replacementActor = alterationActor.createReplacementActor();

		replace(replacementActor, this.alterFileName);
	}

	/**
	 * Restoration and replacement actors show fileName, and modification actors show the base and
	 * target names; the actor's own text follows on a new line.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("Operation: ");

		if (getActor() == null) {
			sb.append(" no actor");

		} else {
			if (this.actor instanceof RestorationActor) {
				sb.append("file_name = \"" + this.fileName + "\"");
			}

			if (this.actor instanceof ReplacementActor) {
				sb.append("file_name = \"" + this.fileName + "\"");
			} else if (this.actor instanceof ModificationActor) {
				sb.append("base_file_name = \"" + this.baseFileName + "\" target_file_name = \"" + this.targetFileName + "\"");
			}

			sb.append("\n" + this.getActor());
		}

		return sb.toString();
	}
}
