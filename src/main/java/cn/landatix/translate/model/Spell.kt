/*
 * Declares a class with no properties, constructor parameters or body.
 */
package cn.landatix.translate.model

class Spell
