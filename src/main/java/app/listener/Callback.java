/*
 * Single-method callback that takes a non-null value of type T and returns a boolean.
 */
package app.listener;

import androidx.annotation.NonNull;

public interface Callback<T> {
    boolean onResult(@NonNull T task);
}
