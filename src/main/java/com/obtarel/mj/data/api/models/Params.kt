/*
 * Empty abstract @Serializable base for the model classes that extend it.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.Serializable

@Serializable
abstract class Params
