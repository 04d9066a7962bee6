/*
 * One log record: a numeric timestamp with its log text.
 */
package com.solvenor.photoediter.api;

class RunLog {
    private double timestamp;
    private String logs;
}
