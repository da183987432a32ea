/*
 * Abstract base type that holds one public raw text field for subclasses.
 */
package com.zalterel.base.entity;

public abstract class BaseEntity {
    public String raw;
}
