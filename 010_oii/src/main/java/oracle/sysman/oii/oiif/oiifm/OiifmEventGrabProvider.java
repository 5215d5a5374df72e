package oracle.sysman.oii.oiif.oiifm;

import oracle.ewt.event.tracking.KeyFilterSupport;
import oracle.ewt.event.tracking.MouseGrabProvider;

/**
 * A window whose mouse and key events are swallowed while it shows the wait cursor
 * (see OiifmCursorUtil).
 */
public interface OiifmEventGrabProvider
{
    public MouseGrabProvider getMouseGrabbers();

    public KeyFilterSupport getKeyGrabbers();

    /**
     * @return true while the event consumer is installed
     */
    public boolean getEventConsumerAdded();

    /**
     * Must be kept in step with installing and removing the event consumer, since
     * getEventConsumerAdded() reports this value.
     */
    public void setEventConsumerAdded(boolean added);
}
