/*
 * Removes the demo messages and returns the Int that DemoSmsSeeder.clear gives back.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.DemoSmsSeeder

suspend fun SmsViewModel.runClearDemoMessages(): Int {
    return DemoSmsSeeder.clear(repository)
}
