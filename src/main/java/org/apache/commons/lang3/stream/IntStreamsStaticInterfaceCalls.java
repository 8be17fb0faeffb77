/*
 * Declares a final class in the stream package that has no members and cannot be subclassed.
 */
package org.apache.commons.lang3.stream;

public final class IntStreamsStaticInterfaceCalls {
}
