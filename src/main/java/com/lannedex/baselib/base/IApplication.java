/*
 * Hook that BaseApplication.onCreate calls only in the process named after the package.
 */
package com.lannedex.baselib.base;

public interface IApplication {

    void initMainProcess();
}
