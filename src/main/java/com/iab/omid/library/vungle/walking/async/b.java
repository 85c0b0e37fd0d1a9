package com.iab.omid.library.vungle.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Background task that reports to its listener once it has finished.
 */
public abstract class b extends AsyncTask<Object, Void, String> {
    /**
     * Set once in the constructor; subclasses read and write the shared JSON state through it.
     */
    public final b_2 b;
    public a_2 a;

    /**
     * Holds the JSON state that the tasks read and write.
     */
    public interface b_2 {
        JSONObject a();

        void a(JSONObject json);
    }

    /**
     * Told when a task has finished.
     */
    public interface a_2 {
        void a(b task);
    }

    public b(b_2 jsonSource) {
        this.b = jsonSource;
    }

    /**
     * Runs on the main thread after doInBackground, so the listener is told only after the
     * background work and any subclass post-processing have run.
     */
    @Override
    public void onPostExecute(String str) {
        a_2 listener = this.a;
        if (listener != null) {
            listener.a(this);
        }
    }

    public void a(a_2 listener) {
        this.a = listener;
    }

    /**
     * An AsyncTask can be executed only once; calling this again on the same instance throws
     * IllegalStateException.
     */
    public void c(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor);
    }
}
