/*
 * Adds demo messages and returns the Int that DemoSmsSeeder.seed gives back.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.DemoSmsSeeder

suspend fun SmsViewModel.runSeedDemoMessages(): Int {
    return DemoSmsSeeder.seed(repository)
}
