// Stand-in for the Play services Tasks API: listener called with the exception of a failed task.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
