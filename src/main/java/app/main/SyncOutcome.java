/*
 * Classifies an upload's HTTP status into what NightSync does next.
 */
package app.main;

public enum SyncOutcome {
    DONE,
    DROP,
    RECREATE,
    LOGIN,
    RETRY,
}
