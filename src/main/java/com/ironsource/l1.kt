/*
 * Packs a numeric code and a list of p1 parameters into an l1.b, which passes both to an s1
 * visitor through a(visitor). The groups a_2, c and d each have a companion of static factories,
 * and each factory pairs one code from its own group's constants with the given arguments.
 * Factories without arguments attach an empty list, vararg factories put their arguments into a
 * new mutable list, and typed factories place the o1 values in argument order.
 */
package com.ironsource

interface l1 {
    fun a(visitor: s1)

    class a_2 {
        companion object a_3 {
            @JvmStatic
            fun a(): l1 = l1.b(b.f, ArrayList())

            @JvmStatic
            fun a(vararg params: p1): l1 = l1.b(b.g, mutableListOf(*params))

            @JvmStatic
            fun a(j: o1.j, k: o1.k): l1 = l1.b(b.c, mutableListOf<p1>(j, k))

            /**
             * True yields code 410 and false yields 411, both with no parameters.
             */
            @JvmStatic
            fun a(flag: Boolean): l1 = if (flag) {
                l1.b(b.j, ArrayList())
            } else {
                l1.b(b.k, ArrayList())
            }

            @JvmStatic
            fun b(vararg params: p1): l1 = l1.b(b.d, mutableListOf(*params))

            @JvmStatic
            fun c(vararg params: p1): l1 = l1.b(b.i, mutableListOf(*params))

            @JvmStatic
            fun d(vararg params: p1): l1 = l1.b(b.b, mutableListOf(*params))

            @JvmStatic
            fun e(vararg params: p1): l1 = l1.b(b.h, mutableListOf(*params))

            @JvmStatic
            fun f(vararg params: p1): l1 = l1.b(b.e, mutableListOf(*params))
        }

        // Codes for the a_2 factories run from 401 to 411 with no 402; a bare b inside the
        // companion resolves to this object, not to the l1.b class.
        object b {
            const val b = 401
            const val c = 403
            const val d = 404
            const val e = 405
            const val f = 406
            const val g = 407
            const val h = 408
            const val i = 409
            const val j = 410
            const val k = 411
        }
    }

    /**
     * Holds a code and its params and hands both to the given visitor.
     */
    class b(private val a: Int, private val b: List<p1>) : l1 {
        /**
         * Hands over the stored list itself, in argument order, so the two-argument factories
         * deliver j before k.
         */
        override fun a(visitor: s1) {
            visitor.a(a, b)
        }
    }

    class c {
        companion object a_2 {
            @JvmStatic
            fun a(l: o1.l): l1 = l1.b(b.h, mutableListOf<p1>(l))

            @JvmStatic
            fun a(p: p1): l1 = l1.b(b.c, mutableListOf(p))

            @JvmStatic
            fun a(): l1 = l1.b(b.b, ArrayList())

            @JvmStatic
            fun a(vararg params: p1): l1 = l1.b(b.e, mutableListOf(*params))

            @JvmStatic
            fun a(j: o1.j, k: o1.k, f: o1.f): l1 = l1.b(b.d, mutableListOf<p1>(j, k, f))

            @JvmStatic
            fun b(): l1 = l1.b(b.g, ArrayList())
        }

        /**
         * Codes for the c factories, 201 to 207 in sequence.
         */
        object b {
            const val b = 201
            const val c = 202
            const val d = 203
            const val e = 204
            const val f = 205
            const val g = 206
            const val h = 207
        }
    }

    class d {
        companion object a_2 {
            @JvmStatic
            fun b(): l1 = l1.b(b.j, ArrayList())

            @JvmStatic
            fun a(vararg params: p1): l1 = l1.b(b.c, mutableListOf(*params))

            @JvmStatic
            fun a(f: o1.f): l1 = l1.b(b.d, mutableListOf<p1>(f))

            @JvmStatic
            fun a(): l1 = l1.b(b.b, ArrayList())

            @JvmStatic
            fun a(j: o1.j, k: o1.k): l1 = l1.b(b.g, mutableListOf<p1>(j, k))

            @JvmStatic
            fun a(p: p1): l1 = l1.b(b.i, mutableListOf(p))

            @JvmStatic
            fun a(k: o1.k): l1 = l1.b(b.k, mutableListOf<p1>(k))

            @JvmStatic
            fun a(j: o1.j, k: o1.k, f: o1.f, l: o1.l): l1 =
                l1.b(b.e, mutableListOf<p1>(j, k, f, l))

            @JvmStatic
            fun b(vararg params: p1): l1 = l1.b(b.h, mutableListOf(*params))

            /**
             * This factory is typed as l1.b rather than l1, but it builds the same kind of object
             * with code 105 and no parameters.
             */
            @JvmStatic
            fun c(): l1.b = l1.b(b.f, ArrayList())
        }

        /**
         * Codes for the d factories; the values jump from 105 to 109.
         */
        object b {
            const val b = 101
            const val c = 102
            const val d = 103
            const val e = 104
            const val f = 105
            const val g = 109
            const val h = 110
            const val i = 111
            const val j = 112
            const val k = 113
        }
    }
}
