package com.android.xg.tencent.im.base

/**
 * 通讯录面板
 * @see ILayout
 * [IContactLayout]
 */
interface IContactLayout :  ILayout {}
