/*
 * Contract for a category object that returns its label text.
 */
package app.shorts;

public interface Category2 {
    String label();
}
