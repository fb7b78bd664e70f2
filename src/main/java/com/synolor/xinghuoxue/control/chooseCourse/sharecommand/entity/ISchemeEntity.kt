/*
 * Common contract for scheme entities: each exposes a read-only subjectName.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

interface ISchemeEntity {
    val subjectName: String
}
