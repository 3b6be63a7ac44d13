package app.download;

/**
 * Set on TaskParams to hear its task; only named as a type here.
 */
public interface TaskListener {
}
