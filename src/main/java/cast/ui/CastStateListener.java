/*
 * Declares an empty listener type with no callbacks to implement.
 */
package cast.ui;

public interface CastStateListener {
}
