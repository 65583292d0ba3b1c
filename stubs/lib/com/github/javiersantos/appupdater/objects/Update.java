// Stand-in for the AppUpdater library (not served here): a found update (none is ever found).
package com.github.javiersantos.appupdater.objects;

public class Update {
}
