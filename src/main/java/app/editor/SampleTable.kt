/*
 * Stores two integers and one object x whose type depends on the constructor, and implements three
 * interfaces whose methods cast x to the type they need. An instance thus supports only the
 * methods matching how it was built: d and h need an o2.t_2, e, m and n a ba.l_2, and g a c4.u_2
 * when the stored size is -1.
 */
package app.editor

import android.util.SparseArray

class SampleTable : o2.t_2, p.v1_2, r5.d_2 {
    @JvmField
    val durationUs: Int
    @JvmField
    val totalSizeBytes: Int
    @JvmField
    val x: Any?

    constructor(box: r5.b_2, format: z3.p_2) {
        this.x = box.l
        (x as c4.u_2).F(12)
        var stszSampleSize = (x as c4.u_2).x()
        if ("audio/raw" == format.m) {
            val stsdSampleSize = c4.d0_2.A(format.C, format.A)
            // For raw audio, a stsz size of 0 or one that is not a multiple of the size from the
            // format is replaced by that size, e.g. with 4, a size of 6 becomes 4 while 8 is kept.
            if (stszSampleSize == 0 || stszSampleSize % stsdSampleSize != 0) {
                c4.a_2.z("AtomParsers", "Audio sample size mismatch. stsd sample size: $stsdSampleSize, stsz sample size: $stszSampleSize")
                stszSampleSize = stsdSampleSize
            }
        }
        // A size of 0 marks a table with one size per sample
        this.durationUs = if (stszSampleSize == 0) -1 else stszSampleSize
        this.totalSizeBytes = (x as c4.u_2).x()
    }

    constructor(sourceSize: Int, totalSizeBytes: Int, durationUs: p.x_2) {
        this.x = ba.l_2(p.c0_2(sourceSize, totalSizeBytes, durationUs))
        this.durationUs = sourceSize
        this.totalSizeBytes = totalSizeBytes
    }

    constructor(sourceSize: Int, totalSizeBytes: Int) {
        this.x = null
        this.durationUs = sourceSize
        val masked = totalSizeBytes and 7
        // Keeps only the low three bits and maps 0 to 8, so the value is 1 to 8, e.g. 13 gives 5
        // and 16 gives 8.
        this.totalSizeBytes = if (masked == 0) 8 else masked
    }

    constructor() {
        this.x = arrayOfNulls<SampleTable>(256)
        this.durationUs = 0
        this.totalSizeBytes = 0
    }

    constructor(sourceSize: Int, totalSizeBytes: Int, durationUs: Function0<*>) {
        this.x = durationUs as kotlin.jvm.internal.Lambda<*>
        this.durationUs = sourceSize
        this.totalSizeBytes = totalSizeBytes
    }

    constructor(delegate: o2.t_2, sourceSize: Int, totalSizeBytes: Int) {
        this.x = delegate
        this.durationUs = sourceSize
        this.totalSizeBytes = totalSizeBytes
    }

    constructor(sourceSize: Int, totalSizeBytes: Int, values: SparseArray<*>) {
        this.x = values
        this.durationUs = sourceSize
        this.totalSizeBytes = totalSizeBytes
    }

    override fun a(): Boolean {
        return false
    }

    override fun b(): Int {
        return durationUs
    }

    override fun c(initial: p.p_2, target: p.p_2, velocity: p.p_2): Long {
        val offset = q()
        // The sum of the two stored integers scaled by 1_000_000, e.g. 300 and 100 give
        // 400_000_000.
        return (v() + offset) * 1000000L
    }

    override fun d(position: Int): Int {
        val mapped = (x as o2.t_2).d(position)
        // The helper runs only for positions from 0 to totalSizeBytes; h uses durationUs as its
        // bound and passes the two integers the other way round.
        if (position >= 0 && position <= totalSizeBytes) {
            c0.s2_2.c(mapped, durationUs, position)
        }
        return mapped
    }

    override fun e(timeNanos: Long, initial: p.p_2, target: p.p_2, velocity: p.p_2): p.p_2 {
        return (x as ba.l_2).e(timeNanos, initial, target, velocity)
    }

    override fun f(): Int {
        return totalSizeBytes
    }

    override fun g(): Int {
        if (durationUs == -1) {
            // When the constructor stored -1, the result comes from x() on each call instead of a
            // fixed number.
            return (x as c4.u_2).x()
        }
        return durationUs
    }

    override fun h(position: Int): Int {
        val mapped = (x as o2.t_2).h(position)
        if (position >= 0 && position <= durationUs) {
            c0.s2_2.b(mapped, totalSizeBytes, position)
        }
        return mapped
    }

    override fun m(initial: p.p_2, target: p.p_2, velocity: p.p_2): p.p_2 {
        val durationNanos = c(initial, target, velocity)
        return (x as ba.l_2).e(durationNanos, initial, target, velocity)
    }

    override fun n(timeNanos: Long, initial: p.p_2, target: p.p_2, velocity: p.p_2): p.p_2 {
        return (x as ba.l_2).n(timeNanos, initial, target, velocity)
    }

    override fun q(): Int {
        return totalSizeBytes
    }

    override fun v(): Int {
        return durationUs
    }
}
