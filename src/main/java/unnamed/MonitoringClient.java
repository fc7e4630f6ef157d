package unnamed;

// Monitoring client, installed in s40.b by a host that monitors crypto calls.
public interface r40 {
}
