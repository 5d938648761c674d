// Stand-in for the jaydenxiao common library's model marker: every model implements it.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
