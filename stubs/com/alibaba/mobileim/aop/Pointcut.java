// Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim, no public artifact): the handle a
// customization is attached to.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
