/*
 * Sets the Java-facing class name and holds the GraphQL mutation that sends a UniqRequest and
 * reads back status and message.
 */
@file:JvmName("NewbuildPlansUniqRequestKt")

package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

/**
 * Escaped dollars stay literal GraphQL variable names.
 */
const val LEAVE_UNIQ_REQUEST_QUERY = "mutation UniqRequest(\n" +
        " \$request: UniqRequest\n" +
        "){\n" +
        "  createUniqRequest(\n" +
        "    request:  \$request\n" +
        "  ){\n" +
        "    status\n" +
        "    message\n" +
        "  }\n" +
        "}"
