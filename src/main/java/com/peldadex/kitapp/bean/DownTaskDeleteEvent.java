/*
 * Holds one TasksManagerModel reference in a public, reassignable field that the constructor sets.
 */
package com.peldadex.kitapp.bean;

public class DownTaskDeleteEvent {
    public TasksManagerModel tasksManagerModel;

    public DownTaskDeleteEvent(TasksManagerModel tasksManagerModel) {
        this.tasksManagerModel = tasksManagerModel;
    }
}
