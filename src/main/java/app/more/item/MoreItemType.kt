/*
 * Kinds of Items-tab row; every PageItem carries PAGE.
 */
package app.more.item

enum class MoreItemType { MAIN, MORE, PRO, PAGE, SHARE, SETTINGS, DISCLAIMER, CONSENT_UPDATE, TWITTER }
