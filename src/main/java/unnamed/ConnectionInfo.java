package unnamed;

// What the platform views handler adapter holds for UpdateHandler type 15.
public final class ConnectionInfo {}
