package cast.ui;

import android.text.TextUtils;

/**
 * Utility base class for channels that exchange messages in one namespace.
 */
public class CastChannel {
    /**
     * Namespace validated once in the constructor; it is immutable afterwards.
     */
    private final String namespace;
    protected final CastMessageBus messageBus;
    private CastChannelSink sink;

    /**
     * Creates a channel object for the given namespace.
     */
    protected CastChannel(final String namespace, final String sourceId, final String destinationId) {
        Preconditions.checkNamespace(namespace);
        this.namespace = namespace;
        messageBus = new CastMessageBus(sourceId);
        // An empty or null destinationId leaves the message bus label unset.
        setTitle(destinationId);
    }

    /**
     * Override this method to handle messages. Default behaviour is to do nothing with the message.
     */
    public void onMessageReceived(final String message) {}

    /**
     * Called when the sink is cleared. Default behaviour is to do nothing.
     */
    public void onDisconnected() {}

    /**
     * Override this method to learn the status of a request. Default behaviour is to do nothing.
     */
    public void onRequestCompleted(final long requestId, final int statusCode) {}

    /**
     * Sets the sink to which this object will send its messages.
     */
    public final void setSink(final CastChannelSink sink) {
        this.sink = sink;
        if (this.sink == null) {
            onDisconnected();
        }
    }

    public final void setTitle(final String title) {
        // Empty titles are ignored, so the label cannot be cleared through this method.
        if (!TextUtils.isEmpty(title)) {
            messageBus.setLabel(title);
        }
    }

    protected final void sendMessage(final String message, final long nextRequestId, final String tag) throws IllegalStateException {
        // Throws NullPointerException if no sink is set, for example after setSink(null).
        sink.sendMessage(namespace, message, nextRequestId, null);
    }

    /**
     * The namespace passed in the constructor of this class.
     */
    public final String getNamespace() {
        return namespace;
    }

    /**
     * Time comes from the sink, so it is only available while a sink is set.
     */
    protected final long getCurrentTime() {
        return sink.getCurrentTime();
    }
}
