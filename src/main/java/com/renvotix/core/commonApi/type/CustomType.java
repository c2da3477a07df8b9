package com.renvotix.core.commonApi.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },

  UPLOAD {
    @Override
    public String typeName() {
      return "Upload";
    }

    @Override
    public String className() {
      return "com.apollographql.apollo.api.FileUpload";
    }
  }
}
