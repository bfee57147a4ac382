/*
 * Holds one TasksManagerModel reference in a public, reassignable field that the constructor sets
 * as given.
 */
package com.peldadex.kitapp.bean;

public class DownInstallSuccessEvent {
    public TasksManagerModel tasksManagerModel;

    public DownInstallSuccessEvent(TasksManagerModel tasksManagerModel) {
        this.tasksManagerModel = tasksManagerModel;
    }
}
