package com.brivefen.rongda.mvp.base;

import java.io.Serializable;

/**
 * 数据实体的标记接口
 */
public interface BaseModel extends Serializable {
}
