// Stand-in for Flutter's message codecs; the stand-in engine passes objects as they are.
package unnamed;

public interface ChannelCodec {}
