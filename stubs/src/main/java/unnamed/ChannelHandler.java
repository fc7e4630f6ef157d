// Stand-in for the Flutter engine's channel handler marker interface.
package unnamed;

public interface ChannelHandler {}
