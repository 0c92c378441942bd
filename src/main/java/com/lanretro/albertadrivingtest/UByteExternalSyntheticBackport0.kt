/*
 * Static helpers forwarding to Android ad-services builder setters and CharSequence stream
 * methods, returning what each call returns.
 */
package com.lanretro.albertadrivingtest

import android.adservices.customaudience.CustomAudience
import android.adservices.measurement.DeletionRequest
import java.time.Instant
import java.util.stream.IntStream

object UByteExternalSyntheticBackport0 {
    @JvmStatic
    fun applyActivationTime(builder: CustomAudience.Builder, instant: Instant): CustomAudience.Builder {
        return builder.setActivationTime(instant)
    }

    @JvmStatic
    fun applyActivationTime(builder: DeletionRequest.Builder, instant: Instant): DeletionRequest.Builder {
        // This overload sets the deletion range start; overload choice follows the builder's
        // static type.
        return builder.setStart(instant)
    }

    @JvmStatic
    fun charsStream(sequence: CharSequence): IntStream {
        return sequence.chars()
    }

    @JvmStatic
    fun applyDeletionEnd(builder: CustomAudience.Builder, instant: Instant): CustomAudience.Builder {
        // Sets the custom audience's expiration time.
        return builder.setExpirationTime(instant)
    }

    @JvmStatic
    fun applyDeletionEnd(builder: DeletionRequest.Builder, instant: Instant): DeletionRequest.Builder {
        // Sets the deletion range end.
        return builder.setEnd(instant)
    }

    @JvmStatic
    fun codePointsStream(sequence: CharSequence): IntStream {
        // Unlike chars(), codePoints() merges surrogate pairs, so one supplementary character
        // yields one int, not two.
        return sequence.codePoints()
    }
}
