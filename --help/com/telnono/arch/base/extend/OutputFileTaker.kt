package com.telnono.arch.base.extend

import java.io.File

/**
 * Mutable file holder; file stays null until something assigns it.
 */
internal class OutputFileTaker(var file: File? = null)
