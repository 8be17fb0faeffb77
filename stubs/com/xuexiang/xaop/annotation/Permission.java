package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the XAOP library's permission annotation: only the members this app uses. The
 * library's build plugin would wrap the method in a permission request; without it (here) the
 * annotation has no effect.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Permission {

    /** The permissions (or permission groups) the method needs. */
    String[] value();
}
