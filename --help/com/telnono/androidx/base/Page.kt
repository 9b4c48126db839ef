package com.telnono.androidx.base

/**
 * Has no members or state, so instances carry nothing beyond their type.
 */
class Page
