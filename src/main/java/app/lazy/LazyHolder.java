package app.lazy;

// Creates the instance on first use, with double-checked locking.
public abstract class LazyHolder<T> {
    public volatile T mInstance;

    public abstract T create();


    public final T get() {
        if (mInstance != null) {
            return mInstance;
        }

        // Second null check inside the lock stops two racing threads from both calling create().
        synchronized (this) {
            if (mInstance == null) {
                mInstance = create();
            }
        }
        return mInstance;
    }
}
