package com.tencent.southpole.common.model.config
