package cast.ui;

/**
 * Where a {@link CastChannel} sends its messages; the library's caller hands it in.
 */
public interface CastChannelSink {
    /**
     * The test sees the queue's namespace and the request id arrive here unchanged.
     */
    void sendMessage(String namespace, String message, long requestId, String destinationId);

    long getCurrentTime();
}
