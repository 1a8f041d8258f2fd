package com.meltalio.freefunnyringtonesdownload.data

/** A selectable item handed to an [ItemCallback]. */
class Item
