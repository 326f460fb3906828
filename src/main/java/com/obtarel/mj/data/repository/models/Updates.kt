/*
 * Parcelable model of manga updates: an Updates holds a modHash and dated Update entries, each
 * split into typed sections of UpdatedManga cards. Parcelize generates the Parcel code. Integer
 * label codes map to LeftLabel and RightLabel through companion lookups whose null result fits the
 * nullable label fields.
 */
package com.obtarel.mj.data.repository.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Updates(val modHash: String, val updates: List<Update>) : Parcelable {
    @Parcelize
    data class Update(val date: Date,
                      val sections: List<UpdatedSection>) : Parcelable {
        @Parcelize
        data class UpdatedSection(val type: UpdatedSectionType,
                                  val mangas: List<UpdatedManga>) : Parcelable

        enum class UpdatedSectionType {
            NormalUpdate, Suspended, PreviousUpdate
        }

        @Parcelize
        data class UpdatedManga(val id: Long,
                                val position: Int,
                                val cardGridImageUrl: String?,
                                val gridImageUrl: String,
                                /**
                                 * @see <pre>
                                 * 1 new series, 2 new, 3 concluded, 5 extra, 6 oneshot
                                 * </pre>
                                 */
                                val labelLeft: LeftLabel?,
                                /**
                                 * @see <pre>
                                 * 1 original, 2 all free
                                 * </pre>
                                 */
                                val labelRight: RightLabel?) : Parcelable
        enum class LeftLabel(val id: Int) {
            NewSeries(1),
            New(2),
            Concluded(3),
            Extra(5),
            OneShot(6);
            companion object {
                /**
                 * Scans the entries in order for a matching id, so unknown codes give null; for
                 * example valueOf(4) returns null because no entry uses 4. This Int overload sits
                 * beside the enum's built-in valueOf(String).
                 */
                fun valueOf(id: Int) = values().firstOrNull { it.id == id }
            }
        }
        enum class RightLabel(val id: Int) {
            Original(1),
            AllFree(2);
            companion object {
                /**
                 * Same lookup as LeftLabel: valueOf(2) gives AllFree, and any id other than 1 or 2
                 * gives null.
                 */
                fun valueOf(id: Int) = values().firstOrNull { it.id == id }
            }
        }
    }
}
