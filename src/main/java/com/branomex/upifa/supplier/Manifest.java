/*
 * Empty class with no members or constants.
 */
package com.branomex.upifa.supplier;

public final class Manifest {
}
