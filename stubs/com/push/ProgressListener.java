// Stand-in for the upload helper library's com.push.ProgressListener (progress of a request body).
package com.push;

/**
 * Hears how much of an upload has been written: currentBytes of contentLength, done at the end.
 */
public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
