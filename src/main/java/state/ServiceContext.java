package state;

/**
 * A content that ActivityAction's last kind renders.
 */
public interface ServiceContext {
    void render(Object composer, int changed);
}
