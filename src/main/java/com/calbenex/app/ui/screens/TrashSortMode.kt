/*
 * Six sort orders for TrashSortMode, with no behavior attached here.
 */
package com.calbenex.app.ui.screens

enum class TrashSortMode {
    SILINME_YENIDEN_ESKIYE,
    SILINME_ESKIDEN_YENIYE,
    AD_A_DAN_Z_YE,
    AD_Z_DEN_A_YA,
    KATEGORI_RISKLIDEN_NORMALE,
    KATEGORI_NORMALDEN_RISKLIYE,
}
