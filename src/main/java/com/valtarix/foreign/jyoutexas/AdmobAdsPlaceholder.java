/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.valtarix.foreign.jyoutexas;

class AdmobAdsPlaceholder {
}
