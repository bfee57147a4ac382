package com.peldadex.kitapp.bean;

/**
 * A download task, carried by DownInstallSuccessEvent and DownTaskDeleteEvent. No code reads
 * its members.
 */
public class TasksManagerModel {
}
