package androidx.graphics.path

/**
 * A conic to quadratics converter. The resulting quadratics are stored in an internal array and
 * can be read back one at a time.
 */
class ConicConverter {
    /** The points of the quadratics */
    @JvmField var quadPoints: FloatArray

    /** The number of quadratics */
    @JvmField var quadCount: Int

    /** The index of the current quadratic */
    @JvmField var position: Int

    init {
        // Initial array sized for 32 quadratics (32 * 4 + 2 floats)
        quadPoints = FloatArray(130)
        quadCount = 0
        position = 0
    }

    /**
     * Converts the input conic into quadratics and stores them in an internal array. The resulting
     * quadratics can then be accessed one by one by calling [nextQuad] repeatedly.
     *
     * @param points The conic control points
     * @param weight The conic weight
     * @param tolerance The conversion tolerance
     * @param offset The offset at which the conic starts in the point array
     */
    fun setConic(points: FloatArray, weight: Float, tolerance: Float, offset: Int) {
        quadCount = internalConicToQuadratics(points, offset, quadPoints, weight, tolerance)
        // Consecutive quadratics share an endpoint, so n quadratics need 2 + 4n floats; 3
        // quadratics take 14.
        val requiredLength = quadCount * 4 + 2
        // When the count exceeds the array, it grows to the exact size and the conversion runs
        // again, so the array is only ever enlarged, never shrunk.
        if (requiredLength > quadPoints.size) {
            quadPoints = FloatArray(requiredLength)
            quadCount = internalConicToQuadratics(points, offset, quadPoints, weight, tolerance)
        }
        // Restarts reading so nextQuad returns the first quadratic of this conic.
        position = 0
    }

    /** Returns the current position of the iterator over the converted quadratics. */
    fun getPosition() = position

    /** Returns the total number of quadratics created. */
    fun getQuadCount() = quadCount

    /**
     * Copies the current quadratic into the destination array and moves the iterator onto the
     * next quadratic. If the quadratic was properly retrieved, `true` is returned, otherwise
     * `false` is returned (meaning there are no more quadratics).
     *
     * @param dst The destination array that should receive the quadratics points
     * @param dstOffset The offset of the destination array to write the points to
     */
    fun nextQuad(dst: FloatArray, dstOffset: Int): Boolean {
        // Six floats are written from dstOffset, so dst needs room for them.
        if (position < quadCount) {
            // Quadratics overlap by one point: quadratic 2 reads floats 8 to 13, and its first
            // point is the last point of quadratic 1.
            val offset = position * 4
            dst[dstOffset] = quadPoints[offset]
            dst[dstOffset + 1] = quadPoints[offset + 1]
            dst[dstOffset + 2] = quadPoints[offset + 2]
            dst[dstOffset + 3] = quadPoints[offset + 3]
            dst[dstOffset + 4] = quadPoints[offset + 4]
            dst[dstOffset + 5] = quadPoints[offset + 5]
            position++
            return true
        }
        return false
    }

    private external fun internalConicToQuadratics(
        conicPoints: FloatArray,
        offset: Int,
        quadraticPoints: FloatArray,
        weight: Float,
        tolerance: Float
    ): Int
}
