package com.calbenex.app.ui.screens

/** Arşiv ekranında kullanılan sıralama modu. */
enum class ArchiveSortMode { TARIH_YENIDEN_ESKIYE, TARIH_ESKIDEN_YENIYE, AD_A_DAN_Z_YE, AD_Z_DEN_A_YA, KATEGORI_RISKLIDEN_NORMALE, KATEGORI_NORMALDEN_RISKLIYE }
