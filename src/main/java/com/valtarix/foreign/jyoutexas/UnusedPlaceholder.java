/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valtarix.foreign.jyoutexas;

class UnusedPlaceholder {
}
