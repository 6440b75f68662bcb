package co.pelnovia

import app.remote.V2rayApplication

/** The manifest's application: the app's start is V2rayApplication's. */
class ApplicationLoader : V2rayApplication()
